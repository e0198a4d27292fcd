/*
 * Holds an email plus two pairs of a question id and an answer string. Every accessor reads or
 * writes exactly one field, with no checks.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class CheckSecurityValidRequest {
    private String Email;
    /**
     * Both question ids are ints, so an id that is never set reads as 0 rather than null.
     */
    private int QuestionId1;
    private String Answer1;
    private int QuestionId2;
    private String Answer2;

    public String getAnswer2() {
        return Answer2;
    }

    public void setAnswer2(String answer2) {
        Answer2 = answer2;
    }

    public int getQuestionId2() {
        return QuestionId2;
    }

    public void setQuestionId2(int questionId2) {
        QuestionId2 = questionId2;
    }

    public String getAnswer1() {
        return Answer1;
    }

    public void setAnswer1(String answer1) {
        Answer1 = answer1;
    }

    public int getQuestionId1() {
        return QuestionId1;
    }

    public void setQuestionId1(int questionId1) {
        QuestionId1 = questionId1;
    }

    /**
     * The user-id accessor pair works on the Email field; no separate user id field exists, so
     * setUserId replaces the email.
     */
    public String getUserId() {
        return Email;
    }

    public void setUserId(String userId) {
        Email = userId;
    }
}
