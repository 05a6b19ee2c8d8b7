/*
 * Shows a static help page: ten question-and-answer string pairs as cards, then a disclaimer, then
 * a button that opens an e-mail draft to the contact address from resources. Nothing here holds
 * state. The strings are resolved during composition, and the click handler only builds and starts
 * an intent.
 */
package com.elvivo.ui.help

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elvivo.R

/**
 * Each pair maps a question resource to its answer resource. Adding an entry adds a card at that
 * position in the list.
 */
private val questions = listOf(
    R.string.help_q1 to R.string.help_a1,
    R.string.help_q2 to R.string.help_a2,
    R.string.help_q3 to R.string.help_a3,
    R.string.help_q4 to R.string.help_a4,
    R.string.help_q5 to R.string.help_a5,
    R.string.help_q6 to R.string.help_a6,
    R.string.help_q7 to R.string.help_a7,
    R.string.help_q8 to R.string.help_a8,
    R.string.help_q9 to R.string.help_a9,
    R.string.help_q10 to R.string.help_a10,
)

/** Frequent questions, the disclaimer and an e-mail contact. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // The address and subject are resolved here, during composition, because stringResource is
    // composable and cannot be called inside the onClick lambda.
    val email = stringResource(R.string.help_contact_email)
    val subject = stringResource(R.string.help_contact_subject)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.help_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Destructuring each Pair gives q and a. No key is given, so cards are identified by
            // their position.
            items(questions) { (q, a) ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(stringResource(q), style = MaterialTheme.typography.titleSmall)
                        Text(stringResource(a), style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            item {
                Text(stringResource(R.string.help_disclaimer), style = MaterialTheme.typography.bodySmall)
            }
            item {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.help_contact_label))
                    Button(onClick = {
                        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                            putExtra(Intent.EXTRA_SUBJECT, subject)
                        }
                        // No e-mail app installed: nothing to open.
                        try {
                            // context comes from LocalContext, so the activity is started from the
                            // composition's own context.
                            context.startActivity(intent)
                        } catch (_: ActivityNotFoundException) {
                        }
                    }) { Text(stringResource(R.string.help_contact_button)) }
                }
            }
        }
    }
}
