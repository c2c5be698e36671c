package com.alririx.maldives.service;

import com.alririx.maldives.model.FaqModel;

/**
 * Holds the FaqModel parsed from a maclFaq reply. getFaqModel returns it.
 */
public class FAQServiceResponse implements ActionResponse {
    private final FaqModel mFaqModel;

    public FAQServiceResponse(FaqModel pFaqModel) {
        mFaqModel = pFaqModel;
    }

    public FaqModel getFaqModel() {
        return mFaqModel;
    }
}
