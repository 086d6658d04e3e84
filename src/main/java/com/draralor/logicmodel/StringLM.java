/*
 * Wraps one string, copied from StringSM.value when it is built from a StringSM.
 */
package com.draralor.logicmodel;

import com.draralor.servicemodel.StringSM;

/**
 * 字符串
 *
 */
public class StringLM {
    public String value;

    public StringLM() {
        super();
    }

    public StringLM(StringSM sm) {
        this.value = sm.value;
    }

}
