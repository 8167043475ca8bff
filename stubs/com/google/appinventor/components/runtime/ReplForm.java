// Stand-in for the App Inventor component runtime.
package com.google.appinventor.components.runtime;

/**
 * Empty in this stub, unlike App Inventor's ReplForm.
 */
public class ReplForm extends Form {
}
