package com.zentaria.myschool.activities.Teacher.ui.CommentsRegister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentaria.myschool.R;

/**
 * Drawer destination nav_comments_register of TeacherOperationsDashboard: shows the information
 * panel of its layout (written from the navigation graph).
 */
public class CommentsRegisterFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments_register, container, false);
    }
}
