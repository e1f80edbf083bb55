/*
 * Checks that a view model built by AppViewModelFactory reacts to a token the server refuses by
 * sending the app to LoginActivity. The test stores an unknown bearer token in UserSession and
 * creates MineViewModel. It then waits until the application shadow records a started activity and
 * checks that activity's class name.
 */
package com.tallarex.szgt.ui;

import static com.tallarex.szgt.ScreenViews.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.ui.main.mine.MineViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppViewModelFactory;
import unnamed.UserSession;

/**
 * The refused-session rule that every view model as AppViewModelFactory builds it rests on, against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkViewModelTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void refusedSessionLeadsToLogin() throws Exception {
        // The token is set before the factory creates the view model, so anything that happens on
        // creation already carries the refused token.
        UserSession.getInstance().setToken("Bearer unknown");

        AppViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(MineViewModel.class);
        Application app = RuntimeEnvironment.getApplication();
        // Peeking leaves the started intent queued, so getNextStartedActivity below can still take
        // it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tallarex.szgt.ui.login.login.LoginActivity", next.getComponent().getClassName());
    }
}
