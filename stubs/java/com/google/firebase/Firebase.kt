/* Stand-in for Firebase's entry object (firebase-common), whose served versions lack it: the services hang off it as extensions. */
package com.google.firebase

object Firebase
