// Stand-in for the Cast SDK's NotificationOptions (not served): settings of the Cast media notification. Only its type is used yet.
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
}
