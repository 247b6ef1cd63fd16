package app.ui;

import b.d.c.o;
import b.d.c.q;
import b.d.c.r;

import com.lorlanex.gonyang.ResetDataActivity;

/**
 * Leaves the activity with code -3 only when the reply is "y".
 */
public class ResetDataCallback implements ResultCallback
{
    public final ResetDataActivity activity;

    public ResetDataCallback(ResetDataActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(r response)
    {
        String result;

        o css_rule;
        css_rule = response.a("success");
        // A success entry of type q counts as an empty result, so equals never sees null from that
        // path.
        if (css_rule instanceof q)
            result = "";
        else
            result = response.a("success").l();

        if (result.equals("y"))
        {
            this.activity.screenController.exitActivity(this.activity.activity, -3);
        }
    }

    @Override
    public void onError(Throwable e)
    {
        System.out.println(e.toString());
    }
}
