/*
 * Holds seven strings that Gson fills from the annotated JSON keys, and passes between Android
 * components as a Parcelable. writeToParcel writes the fields in one fixed order, and the
 * protected constructor, reached through CREATOR, reads them back in that same order. The two
 * sequences must stay aligned, or values land in the wrong fields. The class declares no getters.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AgentServiceInfo implements Parcelable {

    /**
     * Android finds this public static field by its name, CREATOR, when it rebuilds instances from
     * a parcel, so the name must stay as it is.
     */
    public static final Creator<AgentServiceInfo> CREATOR = new AgentServiceInfoCreator();

    @SerializedName("SecretKey")
    private String secretKey;

    /**
     * Unlike the other keys, this one starts with a lowercase letter.
     */
    @SerializedName("customerPhone")
    private String customerPhone;

    @SerializedName("Username")
    private String username;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("IsRequestFromSubSystem")
    private String isRequestFromSubSystem;

    @SerializedName("AgentId")
    private String agentId;

    @SerializedName("ServiceId")
    private String serviceId;


    /**
     * Reads secretKey through serviceId in the same order writeToParcel writes them.
     */
    protected AgentServiceInfo(Parcel in) {
        this.secretKey = in.readString();
        this.customerPhone = in.readString();
        this.username = in.readString();
        this.phone = in.readString();
        this.isRequestFromSubSystem = in.readString();
        this.agentId = in.readString();
        this.serviceId = in.readString();
    }


    @Override
    public String toString() {
        return "ClassPojo [SecretKey = " + secretKey + ", customerPhone = " + customerPhone + ", Username = " + username + ", Phone = " + phone + ", IsRequestFromSubSystem = " + isRequestFromSubSystem + ", AgentId = " + agentId + ", ServiceId = " + serviceId + "]";
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.secretKey);
        dest.writeString(this.customerPhone);
        dest.writeString(this.username);
        dest.writeString(this.phone);
        dest.writeString(this.isRequestFromSubSystem);
        dest.writeString(this.agentId);
        dest.writeString(this.serviceId);
    }
}
