package com.fentera.util.ui;

/**
 * A layout's Panel: a box that holds other widgets.
 */
public class CCPanel extends Component {
}
