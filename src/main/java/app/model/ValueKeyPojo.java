/*
 * Holds a value and a key as strings with getters and setters; it has no Gson annotations, and
 * toString labels it ClassPojo.
 */
package app.model;

public class ValueKeyPojo {
    private String value;

    private String key;

    public String getKey ()
    {
        return key;
    }

    public String getValue ()
    {
        return value;
    }

    @Override
    public String toString() {
        return "ClassPojo [Value = " + value + ", Key = " + key + "]";
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
