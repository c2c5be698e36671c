/*
 * Describes the maclFaq request: the constructor text becomes the request data as it is, and the
 * reply string fills a new FaqModel returned inside a FAQServiceResponse.
 */
package com.alririx.maldives.service;

import com.alririx.maldives.model.FaqModel;

public class FAQService implements Action<FAQServiceResponse> {
    private static final String sService = "maclFaq";
    private String stringBuilder;

    public FAQService(String stringBuilder) {

        setString(stringBuilder);
    }

    @Override
    public String getRequestData() {
        StringBuffer query = new StringBuffer("");
        // A null stored text is appended as the literal word null rather than being left empty.
        query.append(getStringBuilder());


        return query.toString();
    }

    @Override
    public FAQServiceResponse parseResponse(String pResult) {
        FaqModel lFaqModel = new FaqModel();
        lFaqModel.parseJSON(pResult);
        return new FAQServiceResponse(lFaqModel);
    }

    public String getStringBuilder() {
        return stringBuilder;
    }

    public void setString(String stringBuilder) {
        this.stringBuilder = stringBuilder;
    }

    @Override
    public String getWebServiceName() {
        return sService;
    }

}
