/*
 * Rebuilds ModelEnquiry from a parcel through its protected constructor, and allocates arrays for
 * it of the requested size.
 */
package app.model2;

final class ModelEnquiryCreator implements android.os.Parcelable.Creator<ModelEnquiry> {
    @Override
    public ModelEnquiry createFromParcel(android.os.Parcel source) {
        return new ModelEnquiry(source);
    }

    @Override
    public ModelEnquiry[] newArray(int size) {
        return new ModelEnquiry[size];
    }
}
