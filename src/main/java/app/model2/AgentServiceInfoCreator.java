/*
 * Rebuilds AgentServiceInfo from a parcel by calling its protected constructor, which this class
 * can reach because it is in the same package.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

final class AgentServiceInfoCreator implements Parcelable.Creator<AgentServiceInfo> {
    @Override
    public AgentServiceInfo createFromParcel(Parcel source) {
        return new AgentServiceInfo(source);
    }

    @Override
    public AgentServiceInfo[] newArray(int size) {
        return new AgentServiceInfo[size];
    }
}
