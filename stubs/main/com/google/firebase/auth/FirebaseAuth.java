// Stand-in for Firebase Auth's FirebaseAuth (not served here): the type only, which RootActivity passes on as null.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private FirebaseAuth() {
    }
}
