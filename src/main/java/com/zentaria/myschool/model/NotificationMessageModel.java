package com.zentaria.myschool.model;

/**
 * One row of the notifications list (written from its callers). Ids stay Strings, as they go
 * into extras read with getString. timeAgo is the raw ReceivedAt timestamp.
 */
public class NotificationMessageModel {
    String id;
    String title;
    String description;
    String timeAgo;
    Boolean read;
    String announcementId;

    public NotificationMessageModel(String id, String title, String description, String timeAgo, Boolean read, String announcementId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.timeAgo = timeAgo;
        this.read = read;
        this.announcementId = announcementId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    /**
     * A null read flag counts as unread.
     */
    public boolean getRead() {
        return read != null && read;
    }

    public String getAnnouncementId() {
        return announcementId;
    }
}
