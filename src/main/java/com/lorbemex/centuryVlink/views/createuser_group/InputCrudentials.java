/*
 * Collects a user's personal details and device data into the json field when the save button is
 * tapped. enter requires last name, first name, address, city, state and zip code to pass
 * getValidation in that order, and each failing field raises its own alert. Phone and age become
 * empty strings when they fail validation. Values from the arguments (RECEIVE_NEWS, CUSER_ID,
 * PASSWD), from preferences, from Helper.API_KEY and from Build.MODEL are written beside the form
 * fields. A gender choice is required before the last keys are added.
 */
package com.lorbemex.centuryVlink.views.createuser_group;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.lorbemex.centuryVlink.R;
import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.Helper;

import org.json.JSONObject;

/**
 *  Layout: inputcrudentials.xml
 */
public class InputCrudentials extends Fragment {
	Singleton singleton;
	View view;
	/**
	 * Created once per view, so its keys persist between taps; each put replaces the earlier value
	 * of that key.
	 */
	JSONObject json;
	EditText inputcrudentials_lastname,inputcrudentials_firstname,inputcrudentials_address,
		inputcrudentials_city,inputcrudentials_state,inputcrudentials_zipcode,inputcrudentials_phonenumber,
		inputcrudentials_age;
	RadioGroup inputcrudentials_gender;

	/**
	 * Defaults that stay in place if the arguments cannot be read.
	 */
	boolean RECEIVE_NEWS=false;
	String CUSER_ID=null,PWD=null;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.inputcrudentials, container, false);
		singleton = (Singleton) getActivity().getApplication();
		json = new JSONObject();

		// If getArguments returns null, the caught exception sets RECEIVE_NEWS to false and PWD to
		// empty, while CUSER_ID keeps its initial null.
		try{
			RECEIVE_NEWS = getArguments().getBoolean("RECEIVE_NEWS");
			CUSER_ID = getArguments().getString("CUSER_ID");
			PWD = getArguments().getString("PASSWD");
		}catch(Exception e){
			RECEIVE_NEWS=false;
			PWD = "";
		}

		inputcrudentials_lastname = view.findViewById(R.id.inputcrudentials_lastname);
		inputcrudentials_firstname = view.findViewById(R.id.inputcrudentials_firstname);
		inputcrudentials_address = view.findViewById(R.id.inputcrudentials_address);
		inputcrudentials_city = view.findViewById(R.id.inputcrudentials_city);
		inputcrudentials_state = view.findViewById(R.id.inputcrudentials_state);
		inputcrudentials_zipcode = view.findViewById(R.id.inputcrudentials_zipcode);
		inputcrudentials_phonenumber = view.findViewById(R.id.inputcrudentials_phonenumber);
		inputcrudentials_age = view.findViewById(R.id.inputcrudentials_age);
		inputcrudentials_gender = view.findViewById(R.id.inputcrudentials_gender);
		

		view.findViewById(R.id.inputcrudentials_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				enter();
			}
		});


		return view;
	}

	/**
	 * For example, a filled last name with an empty first name shows inputcrudentials_14 and
	 * writes nothing to json. Any exception from json.put or a view lookup is only logged through
	 * singleton.logCat.
	 */
	public void enter() {
		try {
			if (singleton.getValidation(inputcrudentials_lastname)) {
				if (singleton.getValidation(inputcrudentials_firstname)) {
					if (singleton.getValidation(inputcrudentials_address)) {
						if (singleton.getValidation(inputcrudentials_city)) {
							if (singleton.getValidation(inputcrudentials_state)) {
								if (singleton.getValidation(inputcrudentials_zipcode)) {
									// The boolean argument is stored as "Y" or "N". The device and
									// push fields go through nullToEmpty, so a missing preference
									// becomes an empty string.
									json.put("RECEIVE_NEWS", RECEIVE_NEWS?"Y":"N");
									json.put("DVC_ID",singleton.nullToEmpty(singleton.getPreference("DeviceId","")));
									json.put("PUSH_ID1",singleton.nullToEmpty(Helper.API_KEY));
									json.put("PUSH_ID2",singleton.nullToEmpty(singleton.getPreference("GCM_ID","")));
									json.put("MODEL_NAME",singleton.nullToEmpty(Build.MODEL));
									json.put("OS","1");
									// The six required fields already passed validation above, so
									// their ternaries always take the text; only phone and age can
									// fall back to "".
									json.put("LAST_NAME", singleton.getValidation(inputcrudentials_lastname)?inputcrudentials_lastname.getText():"");
									json.put("FIRST_NAME", singleton.getValidation(inputcrudentials_firstname)?inputcrudentials_firstname.getText():"");
									json.put("ADDRESS", singleton.getValidation(inputcrudentials_address)?inputcrudentials_address.getText():"");
									json.put("CITY", singleton.getValidation(inputcrudentials_city)?inputcrudentials_city.getText():"");
									json.put("STATE", singleton.getValidation(inputcrudentials_state)?inputcrudentials_state.getText():"");
									json.put("ZIPCODE", singleton.getValidation(inputcrudentials_zipcode)?inputcrudentials_zipcode.getText():"");
									json.put("PHONE_NO", singleton.getValidation(inputcrudentials_phonenumber)?inputcrudentials_phonenumber.getText():"");
									json.put("AGE", singleton.getValidation(inputcrudentials_age)?inputcrudentials_age.getText():"");
									// With no gender checked, the id is -1 and no view is found,
									// so the user is asked for it.
									RadioButton button = view.findViewById(inputcrudentials_gender.getCheckedRadioButtonId());
									// Returning here leaves the keys already put in json. A later
									// tap with a gender chosen overwrites them and completes the
									// object.
									if (button == null) {
										singleton.informationAlert(getActivity(), R.string.login_gender);
										return;
									}
									// The male button gives "0", the female one "1", in any language.
									json.put("GENDER", (button.getId() == R.id.inputcrudentials_male)?"0":"1" );
									// CUSER_ID and PASSWD are added only once a gender has been
									// chosen.
									json.put("CUSER_ID",CUSER_ID);
									json.put("PASSWD",PWD);
								}else
									singleton.informationAlert(getActivity(), R.string.inputcrudentials_18);
							} else
								singleton.informationAlert(getActivity(), R.string.inputcrudentials_17);
						} else
							singleton.informationAlert(getActivity(), R.string.inputcrudentials_16);
					} else
						singleton.informationAlert(getActivity(), R.string.inputcrudentials_15);
				} else
					singleton.informationAlert(getActivity(), R.string.inputcrudentials_14);
			} else
				singleton.informationAlert(getActivity(), R.string.inputcrudentials_13);
		} catch (Exception e) {
			singleton.logCat("InputCrudentials inputcrudentials_save error "+ e.toString());
		}
	}
}
