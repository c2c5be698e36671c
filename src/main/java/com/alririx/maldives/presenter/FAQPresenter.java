/*
 * Runs the maclFaq request for the FAQ fragment and reports only whether a reply came back; the
 * text stored through setStringBuilder before fetchFaq is sent as the request data.
 */
package com.alririx.maldives.presenter;

import com.alririx.maldives.fragments.FragmentFAQ;
import com.alririx.maldives.service.FAQService;
import com.alririx.maldives.service.FAQServiceResponse;
import com.alririx.maldives.service.AlririxService;
import com.alririx.maldives.service.AlririxServicePostImpl;

public class FAQPresenter implements BasePresenter {
    private final AlririxService mService;
    /**
     * Empty until setStringBuilder replaces it.
     */
    String stringBuilder = new String();
    private final String mErrorMessage;
    FragmentFAQ fragmentFAQ;
    private String mErrorNoResults;

    public FAQPresenter(FragmentFAQ pFragmentFAQ) {
        this.fragmentFAQ = pFragmentFAQ;
        mService = AlririxServicePostImpl.provideDeshBoardService();
        mErrorMessage = "Error";
    }

    @Override
    public void bind() {

    }

    public Boolean fetchFaq() {
        boolean lDataAvailable = true;
        FAQService lFaqService = new FAQService(getStringBuilder());
        FAQServiceResponse lResponse = (FAQServiceResponse) mService.execute(lFaqService);
        // A null reply stores the fixed text Error in mErrorNoResults and returns false; any
        // non-null reply counts as success without its FaqModel being examined.
        if (lResponse == null) {
            setmErrorNoResults(mErrorMessage);
            lDataAvailable = false;

        }
        return lDataAvailable;
    }

    public void setmErrorNoResults(String mErrorNoResults) {
        this.mErrorNoResults = mErrorNoResults;
    }

    public String getStringBuilder() {
        return stringBuilder;
    }

    public void setStringBuilder(String stringBuilder) {
        this.stringBuilder = stringBuilder;
    }

}
