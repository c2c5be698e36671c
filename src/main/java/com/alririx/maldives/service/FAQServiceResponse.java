package com.alririx.maldives.service;

import com.alririx.maldives.model.FaqModel;

/**
 * Holds the FaqModel parsed from a maclFaq reply. getEDOStatusModel returns it.
 */
public class FAQServiceResponse implements ActionResponse {
    private final FaqModel mFaqModel;

    public FAQServiceResponse(FaqModel pEDOStatusModel) {
        mFaqModel = pEDOStatusModel;
    }

    public FaqModel getEDOStatusModel() {
        return mFaqModel;
    }
}
