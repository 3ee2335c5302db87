// Stands in for SectionedRecyclerViewAdapter (not served here); written from the app's calls in
// TeacherClasses and ClassesSelectionForNotification.
package io.github.luizgrp.sectionedrecyclerviewadapter;

/** The layouts a section inflates for its header (optional) and its items. */
public class SectionParameters {
    final Integer itemResourceId, headerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Integer itemResourceId, headerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(int resId) {
            itemResourceId = resId;
            return this;
        }

        public Builder headerResourceId(int resId) {
            headerResourceId = resId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
