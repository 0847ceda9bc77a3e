/*
 * Holds one question-and-answer pair: an int id with a problem text and its answer description,
 * all set by the constructor and changeable afterwards through setters.
 */
package com.ixlatix.mvp.model.entity.otc;

public class OperatingInstructionEntity {
    String problem;
    String answerDesc;
    int id;

    /**
     * Arguments come in id, problem, answer order, which differs from the field order.
     */
    public OperatingInstructionEntity(int id,String problem,String answerDesc){
        this.problem = problem;
        this.answerDesc = answerDesc;
        this.id = id;
    }

    public String getAnswerDesc() {
        return answerDesc;
    }

    public int getId() {
        return id;
    }

    public String getProblem() {
        return problem;
    }

    public void setAnswerDesc(String answerDesc) {
        this.answerDesc = answerDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }
}
