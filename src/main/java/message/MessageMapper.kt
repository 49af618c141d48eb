/*
 * Copies a domain Message's six fields into a MessageUi, with wasRead seeding the row's isRead.
 */
package message

import com.gartara.domain.entity.communications.Message

class MessageMapper {

    fun toUi(message: Message): MessageUi = MessageUi(
        message.messageId,
        message.title,
        message.description,
        message.descriptionImage,
        message.wasRead,
        message.createdAt
    )
}
