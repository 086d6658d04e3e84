/*
 * Logic-side copy of GonggaoDetailSM; the no-arg constructor leaves the fields null or 0.
 */
package com.draralor.logicmodel;

import com.draralor.servicemodel.GonggaoDetailSM;

/**
 * 公告详情逻辑模型
 *
 */
public class GonggaoDetailLM {
    public String biaoti;
    public String riqi;
    public int id;
    public String url;

    public GonggaoDetailLM() {
        super();
    }


    /**
     * gg must be non-null; all four fields are copied one to one.
     */
    public GonggaoDetailLM(GonggaoDetailSM gg) {
        this.biaoti = gg.biaoti;
        this.riqi = gg.riqi;
        this.id = gg.id;
        this.url = gg.url;
    }
}
