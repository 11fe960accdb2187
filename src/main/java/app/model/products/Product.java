/*
 * One product entry that Gson fills from the Description, Price, ImgUrl, Code and Name keys. Price
 * arrives as a string, so callers must parse it before doing any arithmetic. toString prints every
 * field.
 */
package app.model.products;

import com.google.gson.annotations.SerializedName;

public class Product
{
    @SerializedName("Description")
    private String description;

    @SerializedName("Price")
    private String price;

    @SerializedName("ImgUrl")
    private String imgUrl;

    @SerializedName("Code")
    private String code;

    @SerializedName("Name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "ClassPojo [Description = " + description + ", Price = " + price + ", ImgUrl = " + imgUrl + ", Code = " + code + ", Name = " + name + "]";
    }
}
