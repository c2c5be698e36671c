/*
 * Lets the user enter an air waybill number by typing or by speech, and opens ActivityAWBTracking
 * for it. Typed and spoken input get the same format, a "-" after the third character: the
 * TextWatcher adds it live, and onActivityResult adds it to the recognised phrase before setText
 * hands the text to the watcher. The fields awbText and oldLength are the watcher's state, and
 * they let it tell forward typing from deletion. On Search the app must be online, and the text
 * cleaned by AiUtils.removeExtraChar must be exactly 11 characters; otherwise an inline error or a
 * warning dialog is shown.
 */
package com.alririx.maldives.fragments;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alririx.maldives.R;
import com.alririx.maldives.activities.ActivityAWBTracking;
import com.alririx.maldives.utils.AiUtils;
import com.alririx.maldives.utils.ApplContextParameters;
import com.alririx.maldives.utils.Constants;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("ClickableViewAccessibility")
@SuppressWarnings("unused")
public class FragmentAwbTracking extends Fragment implements OnClickListener,OnTouchListener
{
	private InputMethodManager imm;
	
	private ImageView imageViewFlightRefresh;
	private EditText editText_AwbTracking_AWB;
	private Button button_AwbTracking_Search;
	private TextView textViewTitle;
	private ImageView image_AwbTracking_AWB_Mic;
	private ImageView image_AwbTracking_AWB_Cross;
	
	/**
	 * Cleaned AWB value read on Search; it is reset to empty before each read.
	 */
	private String strAWBValue="";
	
	/**
	 * The request code of the speech prompt; onActivityResult handles only this code.
	 */
	private final int REQ_CODE_SPEECH_INPUT = 100;
	/**
	 * Latest text of the AWB field, refreshed on every afterTextChanged pass.
	 */
	String awbText="";
	/**
	 * Field length after the previous watcher pass; comparing it with the current length tells
	 * growth (typing) from deletion.
	 */
	int oldLength=0;
	
	/**
	 * Builder for the spoken AWB, recreated on every speech result.
	 */
	StringBuffer temp;

	private LinearLayout linearLayoutMain;
	
	public FragmentAwbTracking()
	{
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.fragmentawbtracking, container, false);
		
		// Resets the static flag shared through FragmentHome to "NONE" whenever this screen is
		// built.
		FragmentHome.GETCLASS_FLAG="NONE";
		
		loadView(rootView);
		
		// Hides the keyboard; a null current focus throws, and the empty catch ignores it.
		try
		{
			 imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
		} 
		catch(Exception e)
		{
		}
		return rootView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	    super.onActivityResult(requestCode, resultCode, data);
	    switch (requestCode)
	    {
	        case REQ_CODE_SPEECH_INPUT:
	        {
	            temp=new StringBuffer();
	            // Nothing is written to the field if the recogniser was cancelled or returned no
	            // data.
	            if (resultCode == getActivity().RESULT_OK && null != data) 
	            {

	                ArrayList<String> result = data
	                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

	                // Only the top recognition candidate is used, with every space removed, so a
	                // number spoken in groups becomes one run: "123 4567 8901" becomes
	                // "12345678901".
	                String getInput=result.get(0).replaceAll(" ","");

	                if(getInput!=null && getInput.length()>0)
	                {
	                    char [] chr=getInput.toCharArray();

	                    // Insert the AWB prefix separator after the third character
	                    for(int i=0;i<chr.length;i++)
	                    {
	                        // The length check runs right after each append, so the dash follows
	                        // exactly the third character: "12345678901" becomes "123-45678901".
	                        // It fires once, because the dash pushes the length past 3.
	                        temp=temp.append(chr[i]);			

	                        if(temp.length()>0 && temp.length()==3)
	                        {
	                            temp.append("-");
	                        }
	                    }

	                    if(temp!=null)
	                    {
	                        // setText fires the TextWatcher; since the new length (12 in the
	                        // example) is neither 3 nor 4, the watcher leaves the text as is and
	                        // only records the length in oldLength.
	                        editText_AwbTracking_AWB.setText(temp);
	                    }
	                }
	            }
	            break;
	        }

	    }
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// Any touch-down on the background layout hides the keyboard; returning true consumes the
		// whole touch.
		switch (event.getAction() ) 
		{
	        case MotionEvent.ACTION_DOWN:
	            
	        	try {
	       		 imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	       		 imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
	       		} catch (Exception e) {
	       		}
	        	
	            break;
		}
		return true;
	}

	private void loadView(View view)
	{
		textViewTitle=(TextView)getActivity().findViewById(R.id.toolbar_title);
		editText_AwbTracking_AWB=(EditText)view.findViewById(R.id.edit_AWBTracking_AWB);
		button_AwbTracking_Search=(Button)view.findViewById(R.id.btn_AWBTracking_Search);
		image_AwbTracking_AWB_Cross=(ImageView)view.findViewById(R.id.image_AWBTracking_AWB_Cross);
		imageViewFlightRefresh=(ImageView)getActivity().findViewById(R.id.img_main_refresh);
		image_AwbTracking_AWB_Mic=(ImageView)view.findViewById(R.id.image_AWBTracking_MIC);
		linearLayoutMain=(LinearLayout)view.findViewById(R.id.linlyTab_AWBTracking_AWB_main);
		
		// The refresh icon belongs to the activity toolbar and is hidden while this screen is
		// shown.
		imageViewFlightRefresh.setVisibility(View.INVISIBLE);
		button_AwbTracking_Search.setOnClickListener(this);
		image_AwbTracking_AWB_Cross.setOnClickListener(this);
		image_AwbTracking_AWB_Mic.setOnClickListener(this);
		linearLayoutMain.setOnTouchListener(this);
		textViewTitle.setText("AWB Tracking");

		
		editText_AwbTracking_AWB.addTextChangedListener(new TextWatcher() 
		{
			int len=0;
			@Override
	        public void afterTextChanged(Editable s)
	        {
	        	awbText=editText_AwbTracking_AWB.getText().toString();
	        	int strLen=awbText.length();
	        	// The clear (cross) icon shows only while the field holds text.
	        	if(strLen>0)
	        	{
	        		image_AwbTracking_AWB_Cross.setVisibility(View.VISIBLE);
	        	}
	        	else
	        	{
	        		image_AwbTracking_AWB_Cross.setVisibility(View.INVISIBLE);
	        	}
	        	
	        	// Auto-insert the "-" separator while the user is typing forward
	        	if(oldLength < strLen) 
	        	{
	        		
	        		if(strLen>0)
	        		{
	        			// Growing to exactly 3 characters appends the dash. The setText inside
	        			// re-enters this watcher with length 4, where the contains check stops a
	        			// second dash; oldLength is not set on this branch.
	        			if(strLen==3)
	        			{
	        				awbText=awbText+"-";
	        				editText_AwbTracking_AWB.setText(awbText);
	        				editText_AwbTracking_AWB.setSelection(editText_AwbTracking_AWB.getText().length());
	        			}
	        			else
	        			{
	        				if(strLen==4)
	        				{
	        					// Covers 4 characters with no dash, such as after the dash was
	        					// deleted and a digit typed: "1234" is rebuilt as "123-4" with the
	        					// cursor at the end.
	        					if(awbText.contains("-")==false)
	        					{
	        						String tempStr=awbText.substring(0, strLen-1);
	        						tempStr=tempStr+"-"+awbText.substring(strLen-1, strLen);
	        						editText_AwbTracking_AWB.setText(tempStr);
	        						editText_AwbTracking_AWB.setSelection(editText_AwbTracking_AWB.getText().length());
	        					}
	        				}
	        				
	        				oldLength=strLen;
	        			}
	        			
	        		}

	        	}
	        	else
	        	{
	        		// On deletion or equal length only oldLength moves. Backspacing "123-" to
	        		// "123" therefore doesn't re-add the dash, because 3 is not greater than the
	        		// stored 4.
	        		oldLength=strLen;
	        	}
	        	
	        }
	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count, int after)
	        {
	        	String text=editText_AwbTracking_AWB.getText().toString();
	            len=text.length();
	        }
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count) 
	        {

	        }
		});
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.image_AWBTracking_AWB_Cross:
					// Clearing also drops any error; the watcher then hides the cross and sets
					// oldLength to 0.
					editText_AwbTracking_AWB.setText("");
					editText_AwbTracking_AWB.setError(null);
				break;

			case R.id.image_AWBTracking_MIC:
				promptSpeechInput();
				break;

			case R.id.btn_AWBTracking_Search:
				
				// When offline, a tap shows a warning dialog and the field is never read.
				if(ApplContextParameters.isApplicationOnline())
				{
					strAWBValue="";
					editText_AwbTracking_AWB.setError(null);
					
					// Only the result of AiUtils.removeExtraChar is validated, never the raw typed
					// text.
					strAWBValue=AiUtils.removeExtraChar(editText_AwbTracking_AWB.getText().toString());

					if(strAWBValue!=null && strAWBValue.length()>0)
					{	
						// Only an 11-character value starts tracking, and it is passed under the
						// "AWBNUMBER" extra; any other non-empty length gets an inline error.
						if(strAWBValue.length()==11)
						{
							Intent intent=new Intent(getActivity(),ActivityAWBTracking.class);
							intent.putExtra("AWBNUMBER", strAWBValue);
							startActivity(intent);
						}
						else
						{
							editText_AwbTracking_AWB.setError("Incorrect AWB No. Please enter a valid AWB No.");
						}
					}
					else
					{
						editText_AwbTracking_AWB.setError("AWB No can not be left blank");
						
					}
				}
				else
				{
					ApplContextParameters.startWarningDialog(getActivity(), "No active network","Please connect to a network and try again");
				}
				
				 // Hides the keyboard after every Search outcome; any exception, such as one from
				 // a null current focus, is swallowed.
				 try {
					 imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
				} catch (Exception e) {
					 
				}
				break;
				
			default:
				break;
		}
	}
	
	/**
	 * Launches the system speech recogniser in free-form mode with the device locale and the
	 * silence timings from Constants; the answer arrives in onActivityResult under
	 * REQ_CODE_SPEECH_INPUT. If no activity can handle the intent, a short toast is shown instead.
	 */
	private void promptSpeechInput() 
	{
	        Intent intent = new Intent(
	                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
	        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
	                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
	        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
	        intent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", Constants.INT_INPUT_MINIMUM_LENGTH);
	        intent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", Constants.INT_COMPLETE_SILENCE_LENGTH_MILLIS);
	        intent.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", Constants.INT_POSSIBLY_COMPLETE_SILENCE_LENGTH);
	        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
	                "Say AWB Number...");
	        try 
	        {
	            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
	        } 
	        catch (ActivityNotFoundException a) 
	        {
	            Toast.makeText(getActivity().getApplicationContext(),
	                    getString(R.string.speech_not_supported),
	                    Toast.LENGTH_SHORT).show();
	        }
	}

}
