package app.ui.widget;

import d.b.c.j_2;

/**
 * Common superclass, so shared activity behaviour can be added in one place.
 */
public class BaseActivity extends j_2 {
}
