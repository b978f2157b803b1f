/*
 * Starts activities through ActivityTransition, always calling prepare before start and wrapping
 * the intent in an ActivityStarter. launchActivityByName resolves a class name relative to the
 * app's package. An Activity subclass is launched with FLAG_ACTIVITY_CLEAR_TOP. Any other class is
 * built with its no-argument constructor and its runIntent methods are called with the current
 * activity.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

    public static void startActivityWithIntent(
            Activity activity, Intent intent) {
        ActivityTransition.prepare();
        ActivityTransition.start(activity, new ActivityStarter(activity, intent));
    }

    public static void launchActivityByName(
            Activity currentActivity, 
            String activityClassName,
            String tag) {
        String packageName = currentActivity.getPackageName();
        // The name is joined to the package with a dot, so package "com.example" and "ui.Main"
        // give "com.example.ui.Main".
        String className = packageName + "." + activityClassName;

        try {
            Class<?> theClass = Class.forName(className);


            if (Activity.class.isAssignableFrom(theClass)) {
                Intent intent = new Intent(currentActivity, theClass);
                // With CLEAR_TOP, an instance of the target already in the task is brought forward
                // and the activities above it are finished.
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // open Activity
                ActivityTransition.prepare();
                ActivityTransition.start(currentActivity, new ActivityStarter(currentActivity, intent));
            }
            else {
                // not an Activity: call its "runIntent" method instead
                Object o = theClass.newInstance();
                // getDeclaredMethods covers only methods declared by this class, not inherited
                // ones, and overloads named runIntent are each invoked.
                for (Method m : theClass.getDeclaredMethods()) {
                    if (m.getName().equals("runIntent")) {
                        try {
                            // An exception thrown inside runIntent is ignored, and the loop goes
                            // on to the next method.
                            m.invoke(o, currentActivity);
                        } catch (InvocationTargetException itex) {
                        }
                    }
                }
            }
        }
        catch (ClassNotFoundException cnfEx) {
            // An unknown class launches nothing, and no error reaches the caller.
        }
        catch (InstantiationException ex) {
        }
        catch (IllegalAccessException ex) {
        }
    }
}
