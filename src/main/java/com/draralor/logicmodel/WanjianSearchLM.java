/*
 * Flat holder for the ten String fields of a WanjianSearchSM. The converting constructor copies
 * every field one to one, so a field added to the SM must also be added here and to that
 * constructor.
 */
package com.draralor.logicmodel;

import com.draralor.servicemodel.WanjianSearchSM;

/**
 * 对应"WanjianSearch"服务实体的逻辑模型
 *
 */
public class WanjianSearchLM {
    public String weituodanhao;
    public String yiqitiaoma;
    public String yiqimingcheng;
    public String jiancefeiyong;
    public String yiqizhuangtai;
    public String songjianriqi;
    public String wanjianriqi;
    public String zhengshuzhuangtai;
    public String songjiandanwei;
    public String zhengshudanwei;


    public WanjianSearchLM() {
        super();
    }

    /**
     * 用服务实体构造逻辑实体
     *
     */
    public WanjianSearchLM(WanjianSearchSM sm) {
        // No field is parsed or converted; each String is assigned as is, so a null in the SM
        // stays null here.
        this.weituodanhao = sm.weituodanhao;
        this.yiqitiaoma = sm.yiqitiaoma;
        this.yiqimingcheng = sm.yiqimingcheng;
        this.jiancefeiyong = sm.jiancefeiyong;
        this.yiqizhuangtai = sm.yiqizhuangtai;
        this.songjianriqi = sm.songjianriqi;
        this.wanjianriqi = sm.wanjianriqi;
        this.zhengshuzhuangtai = sm.zhengshuzhuangtai;
        this.songjiandanwei = sm.songjiandanwei;
        this.zhengshudanwei = sm.zhengshudanwei;
    }
}
