/*
 * Marks a Tracker meant for comScore, with no members beyond Tracker's.
 */
package comscore

import app.analytics3.Tracker

interface ComScoreTracker : Tracker
