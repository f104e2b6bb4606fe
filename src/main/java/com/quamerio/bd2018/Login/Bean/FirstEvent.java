/*
 * Event carrying a login flag, both posted and received through EventBus by LoginFragment.
 */
package com.quamerio.bd2018.Login.Bean;

public class FirstEvent {
    public boolean islogin;

    public FirstEvent(boolean islogin) {
        this.islogin = islogin;
    }

    public FirstEvent() {
    }

    public boolean isLogin() {
        return islogin;
    }

}
