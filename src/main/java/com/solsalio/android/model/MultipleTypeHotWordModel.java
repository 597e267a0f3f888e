/*
 * Serializable holder for one hot-word entry with an isAd flag, hotName, hotWordId and an int
 * type, extending BaseModel.
 */
package com.solsalio.android.model;

import java.io.Serializable;

public class MultipleTypeHotWordModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * isAd is a Boolean object and can be null; unboxing it into a boolean, as in an if condition,
     * throws NullPointerException when it is unset.
     */
    private Boolean isAd;

    private String hotName;

    private String hotWordId;

    private int type;

    public String getHotWordId() {
        return hotWordId;
    }

    public void setHotWordId(String hotWordId) {
        this.hotWordId = hotWordId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean getIsAd() {
        return isAd;
    }

    public void setIsAd(Boolean isAd) {
        this.isAd = isAd;
    }

    public String getHotName() {
        return hotName;
    }

    public void setHotName(String hotName) {
        this.hotName = hotName;
    }

}
