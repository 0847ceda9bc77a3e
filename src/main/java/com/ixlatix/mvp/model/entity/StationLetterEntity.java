/*
 * Holds one message with its text, picture, link target, label, importance, publish time and read
 * flag. The read state is a string that counts as read only when it equals "1", and markAsRead
 * sets that value on this object alone. Two getters derive values: one parses the backstage id to
 * a long, and the other returns the content address, preferring the domain form over the plain
 * one.
 */
package com.ixlatix.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class StationLetterEntity implements Serializable {

    /**
     * The only read value that isRead accepts; null, empty or any other string counts as unread.
     */
    private static final String READ_TRUE = "1";
    private String backstageId;

    private String content;
    private String contentAddress;
    private String contentTarget;
    private String domainContentAddress;
    private String id;
    private int important;
    private String label;
    private String linkedTitleApp;
    private String message;
    private String picture;
    private long publishTime;
    private String read;
    private String type;

    public String typeKeyDefault; //类型对应的key


    public String getBackstageId() {
        return backstageId;
    }

    /**
     * Returns 0 when backstageId is null or empty or does not parse as a long. For example, "12a"
     * prints the stack trace and gives 0, while "12" gives 12.
     */
    public long getBackstageIdLong(){
        if(!TextUtils.isEmpty(backstageId)) {
            try {
                return Long.parseLong(backstageId);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return 0L;
    }

    public String getContent() {
        return content;
    }

    public String getContentAddress() {
        // domainContentAddress wins when it is non-empty. setContentAddress only sets the
        // fallback, so it has no effect on the result while a domain address is present.
        if(!TextUtils.isEmpty(domainContentAddress)){
            return domainContentAddress;
        }
        return contentAddress;
    }

    public String getContentTarget() {
        return contentTarget;
    }

    public String getId() {
        return id;
    }

    public int getImportant() {
        return important;
    }

    public String getLabel() {
        return label;
    }

    public String getLinkedTitleApp() {
        return linkedTitleApp;
    }

    public String getMessage() {
        return message;
    }

    public String getPicture() {
        return picture;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getRead() {
        return read;
    }


    public String getType() {
        return type;
    }

    public boolean isRead() {
        return READ_TRUE.equals(read);
    }

    public void markAsRead() {
        // Changes only this object's field; nothing here passes the change on elsewhere.
        this.read = READ_TRUE;
    }

    public void setBackstageId(String backstageId) {
        this.backstageId = backstageId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentAddress(String contentAddress) {
        this.contentAddress = contentAddress;
    }

    public void setContentTarget(String contentTarget) {
        this.contentTarget = contentTarget;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImportant(int important) {
        this.important = important;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLinkedTitleApp(String linkedTitleApp) {
        this.linkedTitleApp = linkedTitleApp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public void setType(String type) {
        this.type = type;
    }

}
