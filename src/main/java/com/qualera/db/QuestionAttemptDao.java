/*
 * Empty interface type; it declares no methods or constants.
 */
package com.qualera.db;

public interface QuestionAttemptDao
{
}
