/*
 * Carries a data message's id, app key, extra data and platform byte, and can cross process
 * boundaries as an Android Parcelable. Values are set through setters that return this, so calls
 * can be chained. writeToParcel and the Parcel constructor must use the same field order.
 */
package com.brinomex.privates.push.api;

public class VoipDataMessage implements android.os.Parcelable {
  private String messageId = null;
  private String appkey = null;
  private String extraData = null;
  /**
   * Stays 0 unless setPlatform is called; other fields stay null.
   */
  private byte platform = 0;
  public String getAppkey() {
    return appkey;
  }

  public String getExtraData() {
    return extraData;
  }

  public String getMessageId() {
    return messageId;
  }

  public byte getPlatform() {
    return platform;
  }

  public VoipDataMessage setAppkey(String appkey) {
    this.appkey = appkey;
    return this;
  }

  public VoipDataMessage setExtraData(String extraData) {
    this.extraData = extraData;
    return this;
  }

  public VoipDataMessage setMessageId(String messageId) {
    this.messageId = messageId;
    return this;
  }

  public VoipDataMessage setPlatform(byte platform) {
    this.platform = platform;
    return this;
  }

  public VoipDataMessage() {}

  @Override
  public String toString() {
    // Null fields print as the text "null", for example "messageId=null".
    return "\n"
        + "{\n"
        + "  messageId=" + this.messageId + ",\n"
        + "  appkey=" + this.appkey + ",\n"
        + "  extraData=" + this.extraData + ",\n"
        + "  platform=" + this.platform + "\n"
        + "}";
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel out, int flags) {
    //Call functions on the Parcel to write the data held by this class into the parcel
    out.writeString(this.messageId);
    // Strings may be null; Parcel.writeString records null and readString returns it.
    out.writeString(this.appkey);
    out.writeString(this.extraData);
    out.writeByte(this.platform);

  }

  /**
   * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
   */
  public static final android.os.Parcelable.Creator<VoipDataMessage> CREATOR = new android.os.Parcelable.Creator<VoipDataMessage>() {

    @Override
    public VoipDataMessage createFromParcel(android.os.Parcel source) {
      return new VoipDataMessage(source);
    }

    @Override
    public VoipDataMessage[] newArray(int size) {
      // Returns an array whose slots are all null.
      return new VoipDataMessage[size];
    }

  };

  public VoipDataMessage(android.os.Parcel in) {
    // Reads the fields in the same order writeToParcel wrote them, messageId, appkey, extraData,
    // then platform; changing either order mixes up the values.
    this.messageId = in.readString();
    this.appkey = in.readString();
    this.extraData = in.readString();
    this.platform = in.readByte();
  }
}
