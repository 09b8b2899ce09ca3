/*
 * Declares an empty class with no fields or methods.
 */
package me.MisaTec.SwordBirth.commands;

public class SwordBirthCommand {
}
