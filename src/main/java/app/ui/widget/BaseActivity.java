/*
 * Empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package app.ui.widget;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
