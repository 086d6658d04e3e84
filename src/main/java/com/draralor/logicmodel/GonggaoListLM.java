/*
 * Holds the three fields of GonggaoListSM; the SM constructor copies them directly, and the empty
 * one leaves them at their defaults.
 */
package com.draralor.logicmodel;

import com.draralor.servicemodel.GonggaoListSM;

/**
 * 公告列表逻辑模型
 *
 */
public class GonggaoListLM {
    public String biaoti;
    public String riqi;
    public int id;


    public GonggaoListLM() {
        super();
    }

    public GonggaoListLM(GonggaoListSM gg) {
        this.biaoti = gg.biaoti;
        this.riqi = gg.riqi;
        this.id = gg.id;
    }

}
