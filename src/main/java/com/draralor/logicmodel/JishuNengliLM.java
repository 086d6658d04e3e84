/*
 * Logic-side holder built from a JishuNengliSM, or left empty by the no-arg constructor.
 */
package com.draralor.logicmodel;

import com.draralor.servicemodel.JishuNengliSM;

/**
 * 对应"JishuNengli"服务实体的逻辑模型
 *
 *
 */
public class JishuNengliLM {
    public String mingcheng;
    public String fuzedanwei;
    public int nengliID;

    public JishuNengliLM() {
        super();
    }

    /**
     * 用服务实体构造逻辑实体
     *
     */
    public JishuNengliLM(JishuNengliSM sm) {
        // sm must be non-null; its three fields are assigned unchanged.
        this.mingcheng = sm.mingcheng;
        this.fuzedanwei = sm.fuzedanwei;
        this.nengliID = sm.nengliID;
    }
}
