/*
 * Callbacks through which a login flow reports login and verification-code outcomes.
 */
package com.jalvazo.start.ui.login.listener;

import com.jalvazo.start.ui.login.model.LoginBean;

public interface ILoginListener {
    void loginSucceed(LoginBean loginBean);

    void verfiySucceed();

    void loginFailed(String msg);

    void verfiyFailed();
}
