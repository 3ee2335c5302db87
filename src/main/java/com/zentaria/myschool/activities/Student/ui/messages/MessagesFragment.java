/*
 * Shows the user's notification messages in a list and lets them open, delete or mark all of them
 * read. Loading takes two chained network calls: getUserId posts the stored user id and role to
 * get a numeric id, then fetchNotifications downloads a JSON array for that id and fills
 * notificationMessagesList. The result then shows either the list or an information panel for the
 * empty, error or offline state. Delete, mark-all-read and the retry button each reload by calling
 * getUserId again, so every reload makes both calls. The call field holds the latest request and
 * is cancelled when the view is destroyed.
 */
package com.zentaria.myschool.activities.Student.ui.messages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.activities.NotificationDetails;
import com.zentaria.myschool.adapters.NotificationMessageAdapter;
import com.zentaria.myschool.model.NotificationMessageModel;
import com.zentaria.myschool.model.Notifications.FetchUserIdModel;
import com.zentaria.myschool.networkUtils.ApiClient;
import com.zentaria.myschool.networkUtils.ApiInterface;
import com.zentaria.myschool.others.MarkAllNotificationsRead;
import com.zentaria.myschool.others.UserDetails;
import com.zentaria.myschool.others.Utils;
import com.zentaria.myschool.views.LoadingProgressDialogue;
import com.zentaria.myschool.views.MyDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback target both for MarkAllNotificationsRead, which reports through onSuccess
 * and onFailed, and for the adapter's row events.
 */
public class MessagesFragment extends Fragment implements MarkAllNotificationsRead.MarkAllNotificationsReadCallBack, NotificationMessageAdapter.OnNotificationClickListener {

    Gson gson;
    SharedPreferences userPrefs;

    /**
     * One dialog is shared by every request: getUserId opens it and, on the success path, the
     * fetchNotifications callback closes it, so it stays up across both calls.
     */
    public LoadingProgressDialogue loadingProgressDialogue;
    /**
     * Each new request overwrites this, so onDestroyView can only cancel the most recent one.
     */
    public Call<ResponseBody> call;

    LinearLayout informationLayout;
    ImageView informationLayoutImage;
    AppCompatTextView informationLayoutTopText, informationLayoutBottomText;
    AppCompatButton informationLayoutRetryButton;

    ConstraintLayout parentLayout;
    RecyclerView notificationMessagesRV;
    MyDividerItemDecoration myDividerItemDecoration;
    LinearLayoutManager linearLayoutManager;
    /**
     * Backs the adapter; the row positions passed to the click handlers index into this list.
     */
    public ArrayList<NotificationMessageModel> notificationMessagesList = new ArrayList<>();
    /**
     * Stays null until the first non-empty result is shown; fetchNotifications checks for that
     * before notifying it.
     */
    public NotificationMessageAdapter adapter;

    public ApiInterface apiService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_messages, container, false);

        gson = new Gson();
        // Supplies the school name, user id and role sent with every request; a missing key is
        // sent as an empty string.
        userPrefs = getActivity().getSharedPreferences(UserDetails.USER_PREFS, Context.MODE_PRIVATE);
        loadingProgressDialogue = new LoadingProgressDialogue();

        informationLayout = root.findViewById(R.id.layout_information);
        informationLayoutImage = root.findViewById(R.id.information_layout_top_image);
        informationLayoutTopText = root.findViewById(R.id.information_layout_top_text);
        informationLayoutBottomText = root.findViewById(R.id.information_layout_bottom_text);
        informationLayoutRetryButton = root.findViewById(R.id.information_layout_retry_button);

        parentLayout = root.findViewById(R.id.parent_layout);

        // Retry restarts the whole chain from getUserId rather than only the message fetch,
        // because the id from the first call is not kept.
        informationLayoutRetryButton.setOnClickListener(view -> getUserId("fetchNotifications"));

        // recycler view
        notificationMessagesRV = root.findViewById(R.id.notification_messages_rv);
        // The list's own size does not depend on its contents, so item changes need not trigger a
        // relayout of the RecyclerView itself.
        notificationMessagesRV.setHasFixedSize(true);
        notificationMessagesRV.setNestedScrollingEnabled(true);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        notificationMessagesRV.setLayoutManager(linearLayoutManager);

        // Adds vertical dividers between rows.
        myDividerItemDecoration = new MyDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, 20);
        notificationMessagesRV.addItemDecoration(myDividerItemDecoration);


        // The service has to exist before the next line, since getUserId and every later request
        // go through apiService.
        apiService = ApiClient.getClient(35).create(ApiInterface.class);
        getUserId("fetchNotifications");

        return root;
    }

    public void deleteMessage(String notificationId) {
        loadingProgressDialogue.showDialog(getActivity());

        // Sends the school name and the row's notification id. A response that is not successful
        // only closes the dialog and shows nothing else.
        call = apiService.deleteNotification(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), notificationId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("on_response_delete", response.toString());
                loadingProgressDialogue.dismissDialogueContext();
                if (response.isSuccessful()) {
                    Snackbar.make(parentLayout, "Notification deleted successfully.", Snackbar.LENGTH_SHORT).show();
                    // After a delete the whole list is reloaded from the server, not just the
                    // removed row, so positions stay in step with notificationMessagesList.
                    getUserId("fetchNotifications");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("failed_response", t.toString());
                loadingProgressDialogue.dismissDialogueContext();
                // A cancelled call comes from onDestroyView, so no Snackbar is shown on a view
                // that is going away.
                if (call.isCanceled()) {
                    return;
                }
                // The message depends on whether the device has a connection at the moment the
                // failure is reported.
                if (Utils.isConnected(getActivity())) {
                    Snackbar.make(parentLayout, "Could not delete notification at the moment.", Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(parentLayout, "No internet connection.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void getUserId(String operation) {
        loadingProgressDialogue.showDialog(getActivity());

        FetchUserIdModel requestModel = new FetchUserIdModel(userPrefs.getString(UserDetails.USER_ID, ""), userPrefs.getString(UserDetails.USER_ROLE, ""));
        JSONObject jsonObject = null;

        try {
            // Gson turns the model into a JSON string, which is then parsed into a JSONObject. A
            // JSONException here is rethrown unchecked, not shown as an error state.
            jsonObject = new JSONObject(gson.toJson(requestModel));
        } catch (JSONException e) {
            Log.d("crashed_with_exception", "crashed_with_exception");
            throw new RuntimeException(e);
        }
        // The JSON is sent as a UTF-8 application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        call = apiService.getUserId(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // isSuccessful accepts any 2xx code, but only 200 is read; a 204, for example,
                    // goes to the error state.
                    if (response.code() == 200) {
                        try {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                // The body must be a bare number; it is parsed as a double and
                                // truncated to int, so "42.0" becomes 42 and then "42". A
                                // non-numeric body is handled like an IOException and shows the
                                // error state.
                                String idString = String.valueOf((int) Double.parseDouble(responseBody.string()));
                                // The id is only used when the operation matches, ignoring case.
                                // Every caller here passes "fetchNotifications".
                                if (operation.equalsIgnoreCase("fetchNotifications")) {
                                    fetchNotifications(idString);
                                }
                            } else {
                                loadingProgressDialogue.dismissDialogueContext();
                                displayError("Something went wrong.", "Could not fetch messages at the moment.");
                            }

                        } catch (IOException | NumberFormatException e) {
                            loadingProgressDialogue.dismissDialogueContext();
                            displayError("Something went wrong.", "Could not fetch messages at the moment.");
                            e.printStackTrace();
                        }
                    } else {
                        loadingProgressDialogue.dismissDialogue(getActivity());
                        displayError("Something went wrong.", "Could not fetch messages at the moment.");
                    }
                } else {
                    loadingProgressDialogue.dismissDialogue(getActivity());
                    displayError("Something went wrong.", "Could not fetch messages at the moment.");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancelled calls close the dialog and return before any of the fragment's views
                // are touched.
                if (call.isCanceled()) {
                    loadingProgressDialogue.dismissDialogueContext();
                    return;
                }
                loadingProgressDialogue.dismissDialogue(getActivity());
                if (Utils.isConnected(getActivity())) {
                    displayError("Something went wrong.", "Could not fetch messages at the moment.");
                } else {
                    displayNoInternet("No internet connection.", "Please check your connection and try again.");
                }
            }
        });
    }

    public void fetchNotifications(String userId) {
        Log.d("user_id", userId);
        // The old rows are cleared and any existing adapter redrawn before the request starts, so
        // stale rows are not shown while the new response loads.
        notificationMessagesList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        call = apiService.fetchMessages(userPrefs.getString(UserDetails.SCHOOL_NAME, ""), userId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // This closes the dialog that getUserId opened; fetchNotifications never opens one
                // itself.
                loadingProgressDialogue.dismissDialogue(getActivity());

                if (response.isSuccessful()) {
                    try {
                        // The body is expected to be a JSON array with one object per
                        // notification.
                        JSONArray responseArray = new JSONArray(response.body().string());
                        Log.d("responseArray", "" + responseArray);

                        for (int i = 0; i < responseArray.length(); i++) {
                            JSONObject notificationObject = responseArray.getJSONObject(i);

                            String title = notificationObject.getString("Title");
                            String message = notificationObject.getString("Message");
                            String receivedAt = notificationObject.getString("ReceivedAt");
                            String notificationId = notificationObject.getString("NotificationId");
                            // AnnouncementId is read as a number and formatted with no fraction
                            // digits and no grouping, so 1523.0 becomes "1523".
                            Double d = notificationObject.getDouble("AnnouncementId");
                            String announcementId = new DecimalFormat("#").format(d);
                            Boolean isRead = notificationObject.getBoolean("IsRead");

                            notificationMessagesList.add(new NotificationMessageModel(notificationId, title, message, receivedAt, isRead, announcementId));
                        }

                        // A successful but empty array, such as "[]", shows the empty state
                        // instead of the list.
                        if (notificationMessagesList.size() > 0) {
                            showNotificationsList();
                        } else {
                            displayEmpty("No Notifications Found", "Notifications you receive will appear here.");
                        }


                    } catch (IOException | JSONException e) {
                        // A body that is not a JSON array, or an element missing any of these
                        // keys, shows the error state.
                        notificationMessagesList.clear();
                        displayError("Something Went Wrong.", "Please try again later.");
                    }

                } else {
                    displayError("Something Went Wrong.", "Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) {
                    loadingProgressDialogue.dismissDialogueContext();
                    return;
                }
                loadingProgressDialogue.dismissDialogue(getActivity());

                if (Utils.isConnected(getActivity())) {
                    // The failure's own text is shown as the panel's second line.
                    displayError("Something Went Wrong.", t.toString());
                } else {
                    displayNoInternet("No Internet Connection", "Please check your connection and try again.");
                }
            }
        });
    }

    public void showNotificationsList() {
        // A new adapter is built around the same list on every successful load and replaces any
        // earlier one on the RecyclerView.
        adapter = new NotificationMessageAdapter(getActivity(), notificationMessagesList, this);
        notificationMessagesRV.setAdapter(adapter);
        notificationMessagesRV.setVisibility(View.VISIBLE);
        informationLayout.setVisibility(View.GONE);

        Snackbar snackbar = Snackbar.make(parentLayout, "Mark All As Read", Snackbar.LENGTH_LONG);
        // The action starts MarkAllNotificationsRead with this fragment as its callback. If that
        // succeeds, onSuccess reloads the list.
        snackbar.setAction("Mark Now", view -> new MarkAllNotificationsRead(getActivity(), this).getUserId())
                .setActionTextColor(getResources().getColor(R.color.colorPrimaryLight));

        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
            }

            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
            }
        });
        // The offer to mark all as read appears every time a non-empty list is shown.
        snackbar.show();
    }

    /**
     * Hides the list and the retry button and shows the no_data image with the given texts.
     */
    public void displayEmpty(String topText, String bottomText) {
        notificationMessagesRV.setVisibility(View.GONE);
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_data);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
        informationLayoutRetryButton.setVisibility(View.GONE);
    }

    /**
     * Shows the information panel with the error image; the caller picks the two lines of text.
     */
    public void displayError(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.error);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    /**
     * Like displayError, but with the no_internet image.
     */
    public void displayNoInternet(String topText, String bottomText) {
        informationLayout.setVisibility(View.VISIBLE);
        informationLayoutImage.setImageResource(R.drawable.no_internet);
        informationLayoutTopText.setText(topText);
        informationLayoutBottomText.setText(bottomText);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes the pending callback run onFailure with isCanceled true, which returns
        // early instead of updating views that are being destroyed.
        if (call != null) {
            call.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Called after all notifications are marked read; reloading shows their new read state.
     */
    @Override
    public void onSuccess() {
        getUserId("fetchNotifications");
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onRowCLicked(int pos) {
        // Opens the detail screen, passing the row's announcement id and notification id as string
        // extras under these keys.
        Intent i = new Intent(getActivity(), NotificationDetails.class);
        i.putExtra("announcementId", notificationMessagesList.get(pos).getAnnouncementId());
        i.putExtra("notificationId", notificationMessagesList.get(pos).getId());
        startActivity(i);
    }

    @Override
    public void onRowLongClicked(int pos) {
        // A long press opens the menu sheet for that row, which holds the delete action.
        showNotificationMenuBottomSheet(pos);
    }

    @Override
    public void onMenuClicked(int pos) {

    }

    public void showNotificationMenuBottomSheet(int pos) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.notification_menu_bottom_sheet);
        // The peek height is set to the full screen height from the system display metrics, so the
        // sheet does not open partly collapsed.
        bottomSheetDialog.getBehavior().setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);

        Button deleteButton = bottomSheetDialog.findViewById(R.id.delete_notification_button);

        // The id is read from the list at the position the sheet was opened for. The sheet is
        // dismissed right after the delete request is queued, and the request's own dialog shows
        // its progress.
        deleteButton.setOnClickListener(view -> {
            deleteMessage(notificationMessagesList.get(pos).getId());
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }
}
