/*
 * Holds an id, a list of text contents and a list of background media entries, each entry naming
 * image, video and gif ids. Both classes are Parcelable. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, or readFromParcel on an existing instance, reads them
 * back in that same order. getRandomContent picks one of the texts at random.
 */
package com.ixlatix.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlatix.app.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShareProfitInfoEntity implements Parcelable {

    private int id;
    private List<String> contents;
    private List<BackgroundMediaBean> backgroundMedia;

    public ShareProfitInfoEntity() {}

    public List<BackgroundMediaBean> getBackgroundMedia() {
        return backgroundMedia;
    }

    public List<String> getContents() {
        return contents;
    }

    public int getId() {
        return id;
    }

    public String getRandomContent(){
        // Returns "" when ListUtils reports contents as empty, so an empty list gives an empty
        // string instead of the exception nextInt(0) would throw.
        if(ListUtils.isEmpty(contents)) return "";
        // nextInt(size) returns 0 to size-1, so with three contents any index 0, 1 or 2 can be
        // chosen; a new Random is created on each call.
        return contents.get(new Random().nextInt(contents.size()));
    }

    /**
     * Reads the same layout as the Parcel constructor and overwrites every field of this instance,
     * so it must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.contents = source.createStringArrayList();
        // readList fills the list it is given, so a fresh ArrayList is created first and
        // backgroundMedia is not null after reading.
        this.backgroundMedia = new ArrayList();
        source.readList(this.backgroundMedia, BackgroundMediaBean.class.getClassLoader());
    }

    public void setBackgroundMedia(List<BackgroundMediaBean> backgroundMedia) {
        this.backgroundMedia = backgroundMedia;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, contents, backgroundMedia, and both readers expect exactly this order,
        // so a new field must go in at the same place in all three methods.
        dest.writeInt(this.id);
        dest.writeStringList(this.contents);
        dest.writeList(this.backgroundMedia);
    }

    protected ShareProfitInfoEntity(Parcel in) {
        this.id = in.readInt();
        this.contents = in.createStringArrayList();
        this.backgroundMedia = new ArrayList();
        in.readList(this.backgroundMedia, BackgroundMediaBean.class.getClassLoader());
    }

    public static final Creator<ShareProfitInfoEntity> CREATOR = new Creator<ShareProfitInfoEntity>() {
        @Override
        public ShareProfitInfoEntity createFromParcel(Parcel source) {
            return new ShareProfitInfoEntity(source);
        }

        @Override
        public ShareProfitInfoEntity[] newArray(int size) {
            return new ShareProfitInfoEntity[size];
        }
    };

    public static class BackgroundMediaBean implements Parcelable {

        /**
         * Each id may be null, and writeString and readString carry a null through unchanged.
         */
        private String imgId;
        private String videoId;
        private String gifId;

        public BackgroundMediaBean() {}

        public String getGifId() {
            return gifId;
        }

        public String getImgId() {
            return imgId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void readFromParcel(Parcel source) {
            this.imgId = source.readString();
            this.videoId = source.readString();
            this.gifId = source.readString();
        }

        public void setGifId(String gifId) {
            this.gifId = gifId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the BackgroundMediaBean Parcel constructor and readFromParcel: imgId,
            // videoId, gifId.
            dest.writeString(this.imgId);
            dest.writeString(this.videoId);
            dest.writeString(this.gifId);
        }

        protected BackgroundMediaBean(Parcel in) {
            this.imgId = in.readString();
            this.videoId = in.readString();
            this.gifId = in.readString();
        }

        public static final Creator<BackgroundMediaBean> CREATOR = new Creator<BackgroundMediaBean>() {
            @Override
            public BackgroundMediaBean createFromParcel(Parcel source) {
                return new BackgroundMediaBean(source);
            }

            @Override
            public BackgroundMediaBean[] newArray(int size) {
                return new BackgroundMediaBean[size];
            }
        };
    }
}
