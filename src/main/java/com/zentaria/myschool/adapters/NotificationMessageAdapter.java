/*
 * Lists notification messages with title, description and a relative time such as "5 Minutes Ago",
 * coloring the text black for unread messages and gray for read ones. Each bind parses the
 * message's timestamp string with the pattern yyyy-MM-dd'T'HH:mm:ss and turns the gap to the
 * current clock into a label through getTimeStamp; when parsing fails the raw string is shown
 * instead. The menu button, a tap and a long press on a row each go through one
 * OnNotificationClickListener with the bound position.
 */
package com.zentaria.myschool.adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zentaria.myschool.R;
import com.zentaria.myschool.model.NotificationMessageModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NotificationMessageAdapter extends RecyclerView.Adapter<NotificationMessageAdapter.MyViewHolder> {

    /**
     * May be null; each of the three handlers checks before calling it.
     */
    private OnNotificationClickListener onNotificationClickListener;
    LayoutInflater layoutInflater;
    Context context;
    ArrayList<NotificationMessageModel> notificationMessagesList;

    // Constructor
    public NotificationMessageAdapter(Context context,
                                      ArrayList<NotificationMessageModel> notificationMessages,
                                      OnNotificationClickListener onNotificationClickListener
    ) {
        this.context = context;
        this.notificationMessagesList = notificationMessages;
        this.onNotificationClickListener = onNotificationClickListener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced with the parent's context, which onBindViewHolder uses to read colors.
        context = parent.getContext();
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        View itemView;
        itemView = layoutInflater.inflate(R.layout.student_notification_messages_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.notificationTitle.setText(notificationMessagesList.get(position).getTitle());
        holder.notificationDescription.setText(notificationMessagesList.get(position).getDescription());
        String dateString = notificationMessagesList.get(position).getTimeAgo().split("T")[0];

        // Parsed with the default locale and time zone, so the timestamp is read as device-local
        // time; parse(String) reads from the start and ignores text after the seconds field.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        try {
            Date date = format.parse(notificationMessagesList.get(position).getTimeAgo());
            String dateTime = getTimeStamp(date);
            // On success the label comes from getTimeStamp rather than the raw string.
            holder.timeAgo.setText(dateTime);
        } catch (ParseException e) {
            // A timestamp that does not match the pattern is shown as received.
            holder.timeAgo.setText(notificationMessagesList.get(position).getTimeAgo());
        }

        // Both branches set colors because holders are recycled; a row bound to a read message
        // after an unread one must switch back to gray.
        if (!notificationMessagesList.get(position).getRead()) {
            holder.notificationTitle.setTextColor(context.getResources().getColor(R.color.black));
            holder.notificationDescription.setTextColor(context.getResources().getColor(R.color.black));

       } else {
            holder.notificationTitle.setTextColor(context.getResources().getColor(R.color.colorLogoGray));
            holder.notificationDescription.setTextColor(context.getResources().getColor(R.color.colorLogoGray));

        }

        holder.notificationMenu.setOnClickListener(v -> {
                if (onNotificationClickListener != null) {
                    onNotificationClickListener.onMenuClicked(position);
                }
        });

        holder.itemView.setOnClickListener(view -> {
            if (onNotificationClickListener != null) {
                // Each callback receives the position captured at this bind.
                onNotificationClickListener.onRowCLicked(position);
            }
        });

        // Returns true only when a listener exists, consuming the long press so no tap follows;
        // with no listener, false lets the event go on.
        holder.itemView.setOnLongClickListener(view -> {
            if (onNotificationClickListener != null) {
                onNotificationClickListener.onRowLongClicked(position);
                return true;
            }
            return false;
        });
    }

    /**
     * Compares against System.currentTimeMillis with integer division, so values round down: 90
     * minutes is 5,400,000 ms, past one hour but under a day, giving 5,400,000 / 3,600,000 = 1 and
     * "1 Hour Ago"; 30 hours gives "Yesterday"; 49 hours gives 2 and "2 Days Ago"; a time in the
     * future gives "Invalid Date".
     */
    private static String getTimeStamp(Date dateTime) {
        final long timeDifference = System.currentTimeMillis() - dateTime.getTime();
        if (timeDifference < 0) {
            return "Invalid Date";
        } else if (timeDifference < DateUtils.MINUTE_IN_MILLIS) {
            return "Just Now";

        } else if (timeDifference < DateUtils.HOUR_IN_MILLIS) {
            final long minutes = timeDifference / DateUtils.MINUTE_IN_MILLIS;
            // This branch needs at least one minute, so the smallest label is "1 Minute Ago".
            return minutes + " Minute" + (minutes <= 1 ? "" : "s") + " Ago";

        } else if (timeDifference < DateUtils.DAY_IN_MILLIS) {
            final long hours = timeDifference / DateUtils.HOUR_IN_MILLIS;
            return hours + " Hour" + (hours <= 1 ? "" : "s") + " Ago";

        } else if (timeDifference < 2 * DateUtils.DAY_IN_MILLIS) {
            return "Yesterday";

        } else {
            final long days = timeDifference / DateUtils.DAY_IN_MILLIS;
            return days + " Day" + (days <= 1 ? "" : "s") + " Ago";
        }

    }


    @Override
    public int getItemCount() {
        // One row per message in the list given to the constructor.
        return notificationMessagesList.size();
    }

    // Interface for handling item row clicks
    public interface OnNotificationClickListener {
        void onMenuClicked(int position);

        void onRowLongClicked(int position);

        void onRowCLicked(int position);
    }
    // ViewHolder class for the notification item
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageButton notificationMenu;
        // we initiate all the views of the layout here
        View unreadBubble;
        public AppCompatTextView notificationTitle, notificationDescription, timeAgo;
        /**
         * Views are looked up once per holder so binding does not repeat findViewById.
         */
        private MyViewHolder(View itemView) {
            super(itemView);
            notificationTitle = itemView.findViewById(R.id.title_notification_message_item);
            notificationDescription = itemView.findViewById(R.id.description_notification_message_item);
            timeAgo = itemView.findViewById(R.id.time_stamp_time_ago_notification_message_item);
            unreadBubble = itemView.findViewById(R.id.unread_bubble);
            notificationMenu = itemView.findViewById(R.id.notification_menu);

            }
    }
}
