/*
 * Maps the Desc and FilePath JSON keys, and is carried as Data by ShoufeiSM.
 */
package com.draralor.servicemodel;

import com.prilevex.serialization.JsonField;

/**
 * 对应主页额外收费公告的服务实体
 *
 *
 */
public class ShoufeiItemSM {
    @JsonField(name = "Desc")
    public String desc;

    @JsonField(name = "FilePath")
    public String filePath;
}
