/*
 * Activity subtype that inherits all agreement-event handling from VVPTokenActivity unchanged.
 */
package com.bravano.vvportal.microlib;

import com.bravano.vvportal.activity.VVPTokenActivity;

public class MicroLibActivity extends VVPTokenActivity {
}
