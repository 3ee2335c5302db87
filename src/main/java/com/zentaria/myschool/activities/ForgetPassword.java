/*
 * Collects a school, an account type and an email address, then asks the server to send password
 * reset instructions. The school and account type fields are filled by launching SelectionList for
 * a result. SELECTION_TYPE tells SelectionList what to list, and the request code tells
 * onActivityResult which field to fill. The reset button runs validateFields, which calls
 * sendPasswordResetInstructions only when all three fields are non-empty. That method posts a JSON
 * body through Retrofit and shows the server's message, or a fallback, in a Snackbar.
 */
package com.zentaria.myschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentaria.myschool.R;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPassword extends AppCompatActivity {

    /**
     * Static, so it holds the last picker type launched from any instance; it is written just
     * before each SelectionList launch.
     */
    public static String SELECTION_TYPE;
    /**
     * Request codes let onActivityResult route a returned name to either the school field or the
     * account type field.
     */
    public static int SELECT_SCHOOL_REQUEST_CODE = 1;
    public static int SELECT_ACCOUNT_TYPE_REQUEST_CODE = 2;
    /**
     * onActivityResult compares against this code (200), so a picked value is applied only when
     * SelectionList returns that code.
     */
    public static int RESULT_ITEM_PICKED = 200;
    /**
     * Kept as fields, so the latest request and service remain reachable after
     * sendPasswordResetInstructions returns.
     */
    public Call<ResponseBody> call;
    public ApiInterface apiService;
    LoadingProgressDialogue loadingProgressDialogue;

    EditText selectSchoolET, selectAccountTypeET, emailET;
    AppCompatButton resetPasswordButton;
    ConstraintLayout parentLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        //initializing the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_forget_password);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.forget_password_screen_title));

        //initializing view elements
        loadingProgressDialogue = new LoadingProgressDialogue();
        //select school
        selectSchoolET = findViewById(R.id.select_school_et_forget_password);
        selectSchoolET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForgetPassword.this, SelectionList.class);
                SELECTION_TYPE = "select_a_school";
                intent.putExtra("selection_type", SELECTION_TYPE);
                // Clearing the field before launch means that if the picker comes back without the
                // picked code, the field stays empty and validateFields blocks the reset.
                selectSchoolET.setText("");
                startActivityForResult(intent, SELECT_SCHOOL_REQUEST_CODE);
            }
        });
        //select account type
        selectAccountTypeET = findViewById(R.id.select_account_type_et_forget_password);
        selectAccountTypeET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForgetPassword.this, SelectionList.class);
                SELECTION_TYPE = "select_account_type";
                intent.putExtra("selection_type", SELECTION_TYPE);
                selectAccountTypeET.setText("");
                startActivityForResult(intent, SELECT_ACCOUNT_TYPE_REQUEST_CODE);
            }
        });

        //email
        emailET = findViewById(R.id.email_et_forget_password);

        //parent layout and reset password button
        parentLayout = findViewById(R.id.forget_password_parent);
        resetPasswordButton = findViewById(R.id.forget_password_screen_reset_password_button);
        resetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateFields();
            }
        });



    }

    public void validateFields() {
        // Checks run in field order and stop at the first empty field, so only one message shows
        // at a time; an empty school field is reported even if the email is also empty. Whitespace
        // counts as input, because length is checked without trimming.
        if (selectSchoolET.getText().toString().length() == 0) {
            Snackbar.make(parentLayout, "Please Select A School To Continue.", Snackbar.LENGTH_SHORT).show();
        } else if (selectAccountTypeET.getText().toString().length() == 0) {
            Snackbar.make(parentLayout, "Please Select An Account Type To Continue.", Snackbar.LENGTH_SHORT).show();
        } else if (emailET.getText().toString().length() == 0) {
            Snackbar.make(parentLayout, "Please Enter Your Email To Continue.", Snackbar.LENGTH_SHORT).show();
        } else {
            sendPasswordResetInstructions();
        }

    }

    public void sendPasswordResetInstructions() {
        // The three field values become a JSON object with the keys sn, acct_type and
        // email_address, sent as a UTF-8 JSON request body.
        final Map<String, String> loginParametersMap = new ArrayMap<>();
        loginParametersMap.put("sn", selectSchoolET.getText().toString());
        loginParametersMap.put("acct_type", selectAccountTypeET.getText().toString());
        loginParametersMap.put("email_address", emailET.getText().toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(loginParametersMap).toString());
        // The dialog is shown before the call and dismissed first in both callbacks, so it closes
        // on every outcome.
        loadingProgressDialogue.showDialog(ForgetPassword.this);
        apiService =
                ApiClient.getClient(35).create(ApiInterface.class);
        call = apiService.resetPassword(requestBody);
        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, where Snackbars can be shown.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingProgressDialogue.dismissDialogue(ForgetPassword.this);
                // Success and error bodies are both read as JSON with a message field. The
                // numbered fallback texts show which path failed: 1 for an unreadable success body
                // and 2 for an unreadable error body.
                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObject = new JSONObject(response.body().string());
                        String message = responseObject.getString("message");
                        Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG).show();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Unable To Send Password Reset Instructions At The Moment 1.", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        JSONObject responseObject = new JSONObject(response.errorBody().string());
                        Log.d("errorForgetPassword", responseObject.toString());
                        String message = responseObject.getString("message");
                        Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Snackbar.make(parentLayout, "Unable To Send Password Reset Instructions At The Moment 2.", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingProgressDialogue.dismissDialogue(ForgetPassword.this);
                // A transport failure is reported as no connection only when Utils.isConnected
                // returns false; otherwise fallback 3 is shown.
                if (Utils.isConnected(ForgetPassword.this)) {
                    Snackbar.make(parentLayout, "Unable To Send Password Reset Instructions At The Moment 3.", Snackbar.LENGTH_SHORT).show();

                } else {
                    Snackbar.make(parentLayout, "No Internet Connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked name arrives in the selected_item_name extra. The two checks match different
        // request codes, so each result sets at most one field.
        if (requestCode == SELECT_SCHOOL_REQUEST_CODE && resultCode == RESULT_ITEM_PICKED) {
            String message = data.getStringExtra("selected_item_name");
            selectSchoolET.setText(message);
        }
        if (requestCode == SELECT_ACCOUNT_TYPE_REQUEST_CODE && resultCode == RESULT_ITEM_PICKED) {
            String message = data.getStringExtra("selected_item_name");
            selectAccountTypeET.setText(message);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
