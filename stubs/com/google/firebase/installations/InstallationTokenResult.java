// Stand-in for Firebase Installations' InstallationTokenResult (not served by any registry);
// only the type is named by the app.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}
