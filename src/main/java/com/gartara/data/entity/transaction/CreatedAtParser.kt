package com.gartara.data.entity.transaction

import app.date.parseDateUs
import java.text.ParseException
import java.util.Date

/**
 * Reads a transaction's inserted_at, a UTC time such as "2021-03-04T10:15:30.000000Z".
 */
@Throws(ParseException::class)
internal fun parseCreatedAt(createdAt: String): Date = createdAt.parseDateUs()
