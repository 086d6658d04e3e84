/*
 * JSON entity that pairs an int DaanID with a Title string.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 答案实体
 *
 */
public class DaanSM {
    @JsonField(name = "DaanID")
    public int daanID;
    @JsonField(name = "Title")
    public String title;
}
