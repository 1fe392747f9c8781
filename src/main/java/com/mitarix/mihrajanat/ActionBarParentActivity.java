/*
 * Empty common base activity; SecondActivity extends it and adds nothing to it here.
 */
package com.mitarix.mihrajanat;

import android.support.v7.app.AppCompatActivity;

public class ActionBarParentActivity extends AppCompatActivity {
}
