/*
 * Models the JSON body of the unified notification send as two nested objects: the announcement
 * itself and the filters that pick its recipients. Gson writes each field under its SerializedName
 * key, so renaming a Java field is harmless but changing a key changes the request.
 */
package com.zentaria.myschool.model.Notifications;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of POST notification/sendunified/{sn}: the announcement and who receives it (written from
 * its caller); the keys are the server contract.
 */
public class NotificationPayload {
    @SerializedName("Announcement")
    AnnouncementBody announcement;
    @SerializedName("Filters")
    NotificationFilters filters;

    public NotificationPayload(AnnouncementBody announcement, NotificationFilters filters) {
        this.announcement = announcement;
        this.filters = filters;
    }

    /**
     * Static nested, so a body can be built without an outer payload and Gson writes it as a plain
     * object under Announcement.
     */
    public static class AnnouncementBody {
        /**
         * -1 when the announcement has no id or classroom yet.
         */
        @SerializedName("AnnouncementId")
        int announcementId;
        @SerializedName("ClassroomId")
        int classroomId;
        @SerializedName("SenderRole")
        String senderRole;
        @SerializedName("SenderId")
        String senderId;
        @SerializedName("Message")
        String message;
        @SerializedName("SenderName")
        String senderName;
        /**
         * Gson writes an empty list as [], and with default settings leaves the key out when the
         * list is null.
         */
        @SerializedName("Attachments")
        ArrayList<Attachment> attachments;

        /**
         * senderRole precedes senderId and both are Strings, so swapping them still compiles but
         * sends the wrong values.
         */
        public AnnouncementBody(int announcementId, int classroomId, String senderRole, String senderId,
                                String message, String senderName, ArrayList<Attachment> attachments) {
            this.announcementId = announcementId;
            this.classroomId = classroomId;
            this.senderRole = senderRole;
            this.senderId = senderId;
            this.message = message;
            this.senderName = senderName;
            this.attachments = attachments;
        }

        /**
         * The app sends no attachments; the list is always empty.
         */
        public static class Attachment {
        }
    }

    /**
     * Message appears here and in AnnouncementBody; they are separate fields and each must be
     * filled.
     */
    public static class NotificationFilters {
        @SerializedName("Audience")
        String audience;
        @SerializedName("Title")
        String title;
        @SerializedName("Message")
        String message;
        @SerializedName("ClassIds")
        ArrayList<String> classIds;
        @SerializedName("GradeLevels")
        ArrayList<String> gradeLevels;
        /**
         * Department ids are Integers, so they serialize as JSON numbers, for example [3], while
         * class ids and grade levels serialize as strings, ["3"].
         */
        @SerializedName("DepartmentIds")
        ArrayList<Integer> departmentIds;

        /**
         * The lists are stored as passed, not copied, so caller changes before sending appear in
         * the body.
         */
        public NotificationFilters(String audience, String title, String message, ArrayList<String> classIds,
                                   ArrayList<String> gradeLevels, ArrayList<Integer> departmentIds) {
            this.audience = audience;
            this.title = title;
            this.message = message;
            this.classIds = classIds;
            this.gradeLevels = gradeLevels;
            this.departmentIds = departmentIds;
        }
    }
}
