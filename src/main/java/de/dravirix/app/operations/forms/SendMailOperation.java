/*
 * Opens the device's mail chooser with a message built from a map produced by the first script
 * parameter. Its "mailtype" entry picks the message: "feedback" and "support" build localized text
 * from map entries and add the app's version name and code, while a missing or unknown type uses
 * the map's recipient, subject and body as given. Any failure is logged, and the operation returns
 * null.
 */
package de.dravirix.app.operations.forms;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import de.dravirix.app.R;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.util.Map;

@OperationName("sendMail")
public class SendMailOperation extends AbstractOperation {

    public SendMailOperation() {
    }

    @Override
    public Object execute(Expression[] params, Environment env) throws ScriptingException {

        try {

            Object mapPramObj = params[0].evaluate(env);
            // Every field is read from this map, so parameter names such as "mailtype",
            // "feedbackMail" and "rating" are the contract with the calling script.
            Map<String, Object> param = toObject(mapPramObj);
            String type = (String) param.get("mailtype");
            Context context = getContext(env);
            if (type != null ) {
                switch (type) {
                    case "feedback":
                        String feedbackMail = (String) param.get("feedbackMail");
                        // The resource string is not shown directly; it is passed to
                        // l10NService.getString, which gives the final text.
                        String mailSubject = l10NService.getString(context.getString(R.string.ux_feedback_mail_subject));
                        StringBuilder mailText = new StringBuilder(l10NService.getString(context.getString(R.string.ux_feedback_mail_feedback))).append("\n");
                        // The body lines are the feedback heading, the user's text, then the
                        // rating label and value. For example, rating 4 gives a line with the
                        // label, a space and "4". A missing feedbackText appends the text "null".
                        mailText.append((String) param.get("feedbackText")).append("\n")
                                .append(l10NService.getString(context.getString(R.string.ux_feedback_mail_rating))).append(" ")
                                .append(param.get("rating")).append("\n");
                        try
                        {
                            // If the version lookup fails, the mail is still sent, just without
                            // the version line.
                            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                            mailText.append(l10NService.getString(context.getString(R.string.ux_feedback_mail_appversion))).append(" ").append(pInfo.versionName).append(" ").append(pInfo.versionCode);
                        }
                        catch (Exception e)
                        {
                            Log.w(this.getClass().getSimpleName(), "sendMail feedback", e);
                        }

                        sendMail(env, feedbackMail, mailSubject, mailText.toString() );
                        break;

                    case "support":
                        String supportMail = (String) param.get("supportMail");
                        String supportSubject = l10NService.getString(context.getString(R.string.ux_support_mail_subject));
                        StringBuilder mailSupportText = new StringBuilder(l10NService.getString(context.getString(R.string.ux_support_mail_message)));
                        mailSupportText.append("\n").append((String) param.get("supportText")).append("\n");
                        try
                        {
                            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                            mailSupportText.append(l10NService.getString(context.getString(R.string.ux_feedback_mail_appversion))).append(" ").append(pInfo.versionName).append(" ").append(pInfo.versionCode);
                        }
                        catch (Exception e)
                        {
                            Log.w(this.getClass().getSimpleName(), "sendMail support", e);
                        }

                        sendMail(env, supportMail, supportSubject, mailSupportText.toString() );
                        break;

                    default:
                        Log.w(TAG, "Unsupported Mail type '" + type + "' use default");
                        // Clearing the type sends an unknown mailtype through the default branch
                        // below, just like a missing one.
                        type = null;
                }
            }
            if (type == null) {
                Log.w(TAG, "@@ type '" + type + "' use default");
                String recipient = (String) param.get("recipient");
                String subject = StringUtil.isEmptyReturnSpace((String) param.get("subject"));
                String body =  "" + StringUtil.isEmptyReturnSpace((String) param.get("body"));
                sendMail(env, recipient, subject, body);
            }
        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "sendMailOperation", e);
        }
        return null;
    }

    private void sendMail(Environment env, String mailRecipient, String mailSubject, String mailText) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 MIME type makes Android offer apps that handle email messages.
        emailIntent.setType("message/rfc822");
        // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailRecipient});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, mailText);
        try
        {Context context = getContext(env);
            // Wrapping the intent in a chooser lets the user pick the mail app. Failures such as
            // having no activity context are logged, not thrown.
            context.startActivity(Intent.createChooser(emailIntent, l10NService.getString(context.getString(R.string.ux_email_choose_text))));
        }
        catch (Exception e)
        {
            Log.w(getClass().getSimpleName(), "sendMail ", e);
        }
    }
}
