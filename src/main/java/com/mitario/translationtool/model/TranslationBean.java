/*
 * Serves as the root object of the translation response; its list is only read through
 * getTrans_result.
 */
package com.mitario.translationtool.model;

import java.util.List;

/**
 * The translate service's answer: one trans_result per translated paragraph.
 */
public class TranslationBean {
    private List<trans_result> trans_result;

    public List<trans_result> getTrans_result() {
        return trans_result;
    }
}
