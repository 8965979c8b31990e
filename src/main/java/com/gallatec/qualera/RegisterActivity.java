/*
 * Builds the registration form: it shows the product name and a "Version
 * <productVersion>.<revision>" line from AppSettings, adds optional fields to item_container
 * through DataHolder depending on the product, and wires the register button.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.gallatec.ncee.R;

import unnamed.ActionClickListener;
import unnamed.AppSettings;
import unnamed.DataHolder;
import unnamed.NavigableActivity;

public class RegisterActivity extends NavigableActivity {

    public static final int DEFAULT_CODE = 0;


    @Override
    public final String getScreenName() {
        return "register_user";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ViewGroup contentHolder = findViewById(R.id.item_container);
        RoundButton leadButton = findViewById(R.id.register_btn);
        TextView productName = findViewById(R.id.product_name);
        TextView productVersion = findViewById(R.id.product_version);
        productName.setText(AppSettings.productName);
        productVersion.setText("Version " +  AppSettings.productVersion + "." + AppSettings.revision);
        DataHolder valueHolder = new DataHolder(contentHolder);
        // The subject field is added only for the short names utme or ssce, compared without
        // regard to case, so "UTME" also matches.
        if(AppSettings.productShortName.equalsIgnoreCase("utme") || AppSettings.productShortName.equalsIgnoreCase("ssce"))
            valueHolder.addSubjectField();
        // This check is independent of the one above, so a product can get both the subject and
        // the school field.
        if(AppSettings.isJambExam())
            valueHolder.addSchoolField();
        leadButton.setOnClickListener(new ActionClickListener(this, (byte) 5));
    }
}
